/*
 * Attaches integer codes 1 to 8 to attendance day states, from Absent to RestDay, read through
 * getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_Attendance {
  Absent(1),
  Leave(2),
  OfficialHoliday(3),
  Weekend (4),
  Excuse(5),
  outOfShift(6),
  noTimeTable(7),
  RestDay(8);

  private final int value;
  private EN_Attendance(int value){
    this.value = value;
  }
  public int getValue(){
    return value;
  }
}
