/*
 * Shows a screen listing the company's policies: eight numbered policy texts, written in Arabic,
 * are placed in a list and shown in a vertical RecyclerView through PolicyAdapter. The action bar
 * is swapped for a custom toolbar with a title and a back control. The app language is read twice,
 * once to set the locale before the layout is inflated and once to mirror the toolbar for Arabic.
 * The back control finishes the screen through the normal back handling.
 */
package weltalin.com.sa.circle.UI.CompanyPolicy;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class PolicyActivity extends AppCompatActivity {
    private RecyclerView policyRV;
    private PolicyAdapter policyAdapter;
    private RelativeLayout backRL, container;
    /**
     * The adapter keeps this same list object, so the rows show whatever it holds when the adapter
     * is notified.
     */
    List<String> policies = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that any locale change is in place when the layout and
        // string resources are loaded.
        LocalHelper.setLocale(PolicyActivity.this, LocalHelper.getLanguage(PolicyActivity.this));
        setContentView(R.layout.activity_policy);
        ActionBar actionBar = this.getSupportActionBar();
        // Inflated with no parent; its size comes from the wrap-content layout params set when it
        // is attached to the action bar.
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = customView.findViewById(R.id.RL_back);
        AppCompatTextView title = customView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.company_policy));
        // The action bar can be null if the theme has none; the custom toolbar is then never
        // shown, though the back listener is still set.
        if (actionBar != null) {
            actionBar.setCustomView(customView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Clearing first keeps the eight entries from being added twice if this list already holds
        // items.
        policies.clear();
        policies.add("1-يمنح الموظفين بالشركة ساعة مرنة من 8.30 ص الي 9.30 ص لا يحتسب خلالها تاخير في حين ان يكون عدد ساعات العمل الفعليه هي 9 ساعات ..  ويتم احتساب التاخير الساعة بقيمة ساعة ونصف .. وفي حالة زيادة التاخير عن عشرة (10 ) ساعات يتم حساب التاخير بضعفين التاخير ");
        policies.add("2: في حالة الإستئذان بالحضور بعد مواعيد العمل الرسميه او التأخير أو الإنصراف قبل مواعيد العمل الرسميه يتم إبلاغ مشرف الموارد البشرية بذلك بعد موافقه كتابيه من المدير المسئول و المدير المباشر مع عدم تعطل سير العمل علي ان يكون لكل موظف الحق في 2 اذن (تأخير او انصراف ) بحد اقصي ساعتان للاذن الواحد وذلك علي مدار الشهر");
        policies.add("3: بالنسبة لاثبات الحضور والانصراف عن طريق جهاز البصمة : عدم وجود البصمة يعني عدم حضور الموظف او انصرافه . وعليه يحق للموظف استخدام 2 تصريح نسيان بصمة معتمد من المدير المباشر وما بعد ذلك يعد اهمال جسيم من الموظف ويستحق عليه خصم اليوم كاملا .. ");
        policies.add("4: في حالة عدم التزام الموظف بارتداء بطاقة التعريف الخاصة به سيتم جزاء الموظف طبقا للائحة الجزاءات الخاصة بقانون العمل .");
        policies.add("5: فى حالة ترك الموظف العمل يتم تقديم الأستقالة قبل 60 يوم من تاريخ ترك العمل وفى حالة عدم تقديمه لها يتم خصم الشرط الجزائي المتفق عليه بالعقد .");
        policies.add("6: فى حالة حصول الموظف على أى تدريبات أو كورسات التى تكلفته الشركة يتم خصم قيمتها من الموظف فى حالة تركه للعمل فى مدة سنة من تاريخ التدريبات أو الكورسات .");
        policies.add("7: لا يحق للموظف الحصول على أى أجازات بأنواعها من تاريخ تعيينه ولمدة ستة شهور وفى حال حصوله على أى أجازات خلال الستة شهور الأولى يتم خصمها من الراتب الشهرى وذلك وفقاً لأحكام القانون .");
        policies.add("8: لا يتم التأمين على الموظف أجتماعياً إلا بعد مرور وأجتياز فترة االأختبار .");
        policyRV = findViewById(R.id.RV_policies);
        policyAdapter = new PolicyAdapter(this, policies);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        policyRV.setLayoutManager(layoutManager);
        policyRV.setAdapter(policyAdapter);
        // The list was already full when the adapter was built, so this call only makes sure the
        // rows are drawn.
        policyAdapter.notifyDataSetChanged();
        String lang = LocalHelper.getLanguage(PolicyActivity.this);
        // Only the code "ar" triggers mirroring; any other language keeps the default direction.
        if (lang.equals("ar")) {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // Rotating the back control by 180 degrees turns its arrow to point the other way in
            // right-to-left order.
            backRL.setRotation(180);
        }
        this.setActionBarBack();
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }
}
