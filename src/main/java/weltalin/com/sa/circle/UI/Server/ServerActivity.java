/*
 * Full-screen entry screen with the action bar hidden, whose search button opens LoginActivity.
 * setReferences must find the button before setListener attaches the click handler to it.
 */
package weltalin.com.sa.circle.UI.Server;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Login.LoginActivity;

public class ServerActivity extends AppCompatActivity {

    private AppCompatButton searchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        setReferences();
        setListener();
    }
    
    private void setReferences() {
        searchButton = findViewById(R.id.BT_search);
    }
    private void setListener() {
        searchButton.setOnClickListener(v -> {
            // LoginActivity is pushed on top, so this screen stays in the back stack.
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
        });
    }
}
