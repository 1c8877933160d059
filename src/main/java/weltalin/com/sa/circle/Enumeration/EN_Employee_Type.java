/*
 * Integer codes 1, 2 and 3 for AllEmployee, OnlyMe and underMe, read through getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_Employee_Type {
  AllEmployee(1),
  OnlyMe(2) ,
  underMe(3);

  private final int value;

  private EN_Employee_Type(int value){
    this.value = value;
  }
  public int getValue(){
    return value;
  }
}
