// Stand-in for the camera QR scanner (a host): the code is typed into a field instead of read by a
// camera; confirm hands it back as "qr_scan_result".
package scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setId(android.R.id.edit);
        code.setHint(getTitle());
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Intent result = result(code.getText().toString().trim());
            if (result != null) setResult(RESULT_OK, result);
            finish();
        });
        layout.addView(code);
        layout.addView(confirm);
        setContentView(layout);
    }

    protected Intent result(String text) {
        return new Intent().putExtra("qr_scan_result", text);
    }
}
