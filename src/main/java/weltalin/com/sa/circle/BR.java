/*
 * Fixed integer ids for bindable names, mirrored by the id-to-name table in DataBinderMapperImpl.
 */
package weltalin.com.sa.circle;

public class BR {
  public static final int _all = 0;

  public static final int overTimeActivity = 1;

  public static final int overtime = 2;

  public static final int verificationActivity = 3;

  public static final int viewModel = 4;
}
