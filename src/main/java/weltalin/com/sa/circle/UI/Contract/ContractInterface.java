/*
 * View callbacks that ContractPresenter uses to deliver a fetched contract or an error text.
 */
package weltalin.com.sa.circle.UI.Contract;

import weltalin.com.sa.circle.Data.Network.Model.Conracts.EmployeeContractResponse;

public interface ContractInterface {

    void setEmployeeContract(EmployeeContractResponse employeeContract);

    void setErrorMessage(String message);

}
