/*
 * Maps Add and Edit to the strings "add" and "edit", which getValue returns.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_Contacts {
  Add ("add"),
  Edit ("edit");
  private final String value;

  private EN_Contacts(String value){
    this.value = value;
  }
  public String getValue(){
    return value;
  }

}
