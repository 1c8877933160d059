/*
 * Declares an empty public class with no fields or methods.
 */
package weltalin.com.sa.circle;

public class DataBindingTriggerClass {
}
