/*
 * Integer codes 1 for Accept, 2 for Reject and 3 for Both, read through getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_User_Actions {
  Accept(1),
  Reject(2),
  Both(3);

  private final int value;

  private EN_User_Actions(int value){
    this.value = value;
  }
  public int getValue(){
    return value;
  }
}
