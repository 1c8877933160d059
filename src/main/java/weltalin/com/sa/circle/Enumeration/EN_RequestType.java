/*
 * Integer codes 1 for Vacation and 2 for Excuse requests, returned by getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_RequestType{

  Vacation(1),
  Excuse(2);

  private final int value;

  private EN_RequestType(int value){
    this.value = value;
  }
  public int getValue(){
    return value;
  }

}
