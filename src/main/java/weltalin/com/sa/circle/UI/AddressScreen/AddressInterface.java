/*
 * Callbacks AddressPresenter uses to give AddressActivity the loaded address list or an error
 * message.
 */
package weltalin.com.sa.circle.UI.AddressScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;

public interface AddressInterface {
    void setEmployeeAddressList(List<EmployeeAddress> employeeAddressList);
    void setErrorMessage(String Message);
}
