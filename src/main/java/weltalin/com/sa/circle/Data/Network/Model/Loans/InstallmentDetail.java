/*
 * Holds one installment entry as Gson maps it from JSON: a paid flag, an amount, and two dates
 * kept as raw strings. Each getter swaps a null field for a default (false, 0.0 or an empty
 * string) and stores that default back. Callers therefore never see null from a getter, while the
 * setters still accept null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentDetail {

    @SerializedName("ispaid")
    @Expose
    public Boolean ispaid;
    @SerializedName("value")
    @Expose
    public Double value;
    @SerializedName("PaymentDueDate")
    @Expose
    public String paymentDueDate;
    @SerializedName("PaymentDate")
    @Expose
    public String paymentDate;

    /**
     * A missing "ispaid" key therefore reads as unpaid.
     */
    public Boolean getIspaid() {
        if (ispaid == null)
            ispaid = false;
        return ispaid;
    }

    public void setIspaid(Boolean ispaid) {
        this.ispaid = ispaid;
    }

    public Double getValue() {
        if (value == null)
            value = 0.0;
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getPaymentDueDate() {
        if (paymentDueDate == null)
            paymentDueDate = "";
        return paymentDueDate;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public String getPaymentDate() {
        if (paymentDate == null)
            paymentDate = "";
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

}
