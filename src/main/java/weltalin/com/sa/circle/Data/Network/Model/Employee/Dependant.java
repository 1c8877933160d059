/*
 * Describes one dependant read from JSON by Gson: a name and the dependantdegree value, both bound
 * by their @SerializedName keys. Each getter replaces null with "" and keeps it in the field, so
 * after the first read callers never see null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dependant {


    @SerializedName("dependantName")
    @Expose
    public String dependantName;


    @SerializedName("dependantdegree")
    @Expose
    public String dependantdegree;

    public String getDependantName() {
        if(dependantName == null){
            dependantName = "";
        }
        return dependantName;
    }

    public void setDependantName(String dependantName) {
        this.dependantName = dependantName;
    }

    public String getDependantdegree() {
        if(dependantdegree == null){
            dependantdegree = "";
        }
        return dependantdegree;
    }

    public void setDependantdegree(String dependantdegree) {
        this.dependantdegree = dependantdegree;
    }
}
