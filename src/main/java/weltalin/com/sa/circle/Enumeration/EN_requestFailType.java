/*
 * Integer codes 1 to 4 classifying why a request failed: backend logic, server code, internet
 * connection or conversion.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_requestFailType {

    BackendLogicFail(1),
    ServerCodeFail(2),
    InternetConnectionFail(3),
    ConversionIssueFail(4);


    private final int value;

    private EN_requestFailType(int value){
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
