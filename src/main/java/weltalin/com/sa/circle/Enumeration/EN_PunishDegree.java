/*
 * Integer codes for punishment severity, where 1 is HIGH and 3 is SIMPLE, so a lower number means
 * a heavier degree.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_PunishDegree {
  HIGH(1),
  MEDIUM(2),
  SIMPLE(3);

  private final int value;

  private EN_PunishDegree(int value){
    this.value = value;
  }
  public int getValue(){
    return value;
  }
}
