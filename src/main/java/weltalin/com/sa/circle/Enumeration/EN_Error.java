/*
 * Integer codes 1 to 4 for error kinds; AboutUsActivity passes NoNet's 1 to ErrorActivity as the
 * "flagCheck" extra.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_Error {
   NoNet(1),
   ErrorData(2),
   Reload(3),
   NoGPS(4);

   private final int value;

   private EN_Error(int value){
      this.value = value;
   }
   public int getValue(){
      return value;
   }
}
