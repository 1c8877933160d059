/*
 * Maps Add and Edit to the lowercase strings "add" and "edit", which getValue returns.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_Address {

  Add ("add"),
  Edit("edit");


  private final String value;

  private EN_Address(String value){
    this.value = value;
  }
  public String getValue(){
    return value;
  }
}
