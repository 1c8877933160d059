/*
 * Fetches the excuse types through ExecuseApiMethod and passes the result to the
 * ExcuseTypesInterface given in the constructor. On success, it first puts an "All" entry with id
 * -1 and paired Arabic and English names at the front of the list. A view that maps spinner
 * positions to this list therefore sees that entry at position 0. On error, only the message is
 * passed on.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.ExcuseTypeListener;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseType;
import weltalin.com.sa.circle.Data.Remote.ExecuseApiMethod;

public class ExcuseTypesPresenter implements ExcuseTypesPresenterInterface{
    private Context context;
    private ExcuseTypesInterface excuseTypesInterface;
    private ExecuseApiMethod execuseApiMethod;

    public ExcuseTypesPresenter(Context context, ExcuseTypesInterface excuseTypesInterface) {
        this.context = context;
        this.excuseTypesInterface = excuseTypesInterface;
        execuseApiMethod = new ExecuseApiMethod(context);
    }

    @Override
    public void getExcuseTypes() {
        execuseApiMethod.getExecuseTypes(new ExcuseTypeListener() {
            @Override
            public void onResponse(ExcuseTypesResponse excuseTypesResponse) {
                ExecuseType executeAllTypes = new ExecuseType();
                executeAllTypes.setId((long) (-1));
                String AllTypeStringAr = "الكل";
                String AllTypeStringEn = "All";
                executeAllTypes.setArabicName(AllTypeStringAr);
                executeAllTypes.setEnglishName(AllTypeStringEn);
                // Inserting at index 0 moves every real type one position down.
                excuseTypesResponse.getExecuseTypes().add(0, executeAllTypes);
                excuseTypesInterface.setExcuseTypesList(excuseTypesResponse);
            }

            @Override
            public void onError(String message) {
                excuseTypesInterface.setErrorMessage(message);
            }
        });
    }
}
