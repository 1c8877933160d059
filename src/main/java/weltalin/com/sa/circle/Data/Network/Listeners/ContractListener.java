/*
 * Callback with two methods: onResponse takes an EmployeeContractResponse object, and onError
 * takes a plain String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Conracts.EmployeeContractResponse;

public interface ContractListener {
    public void onResponse(EmployeeContractResponse employeeContractResponse);

    public void onError(String message);
}
