/*
 * Integer codes 1 for LOGIN and 2 for MAIN, returned by getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_Policy {
    LOGIN(1),
    MAIN(2);

    private final int value;

    private EN_Policy(int value){
        this.value = value;
    }
    public int getValue(){
        return value;
    }


}
