/*
 * Boxed Long status codes; Pending is declared last yet holds 1, so ordinal() differs from the
 * value.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_statusType {
  Approved(2l),
  Refused(3l),
  Pending(1l);

  private final Long value;

  private EN_statusType(Long value){
    this.value = value;
  }
  public Long getValue(){
    return value;
  }
}
