/*
 * Links the contract screens to the network layer: it builds a ContractApiMethod from the given
 * context and, on getEmployeeContract, passes the reply to the view's setEmployeeContract or the
 * error text to setErrorMessage.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.ContractListener;
import weltalin.com.sa.circle.Data.Network.Model.Conracts.EmployeeContractResponse;
import weltalin.com.sa.circle.Data.Remote.ContractApiMethod;

public class ContractPresenter {

    private Context context;
    private ContractApiMethod contractApiMethod;
    private ContractInterface contractsInterface;

    public ContractPresenter(Context context, ContractInterface contractInterface) {

        this.context = context;
        this.contractsInterface = contractInterface;
        this.contractApiMethod = new ContractApiMethod(context);

    }

    /**
     * this function sends a request to the network to get the employee contract
     */
    public void getEmployeeContract() {

        // Each call issues its own request with its own listener; earlier requests are not
        // cancelled here.
        contractApiMethod.getEmployeeContract(new ContractListener() {

            @Override
            public void onResponse(EmployeeContractResponse employeeContractResponse) {

                contractsInterface.setEmployeeContract(employeeContractResponse);

            }

            @Override
            public void onError(String error) {

                contractsInterface.setErrorMessage(error);

            }

        });

    }

}
