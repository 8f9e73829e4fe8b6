package com.valvitor.kjg.shared.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.TextListDialog;
import com.valvitor.kjg.shared.component.WJDialog;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IArticleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screens the app has no page for: lines of records, one value to enter, a text page, and
 * customer service.
 */
public class DialogUtil {
    public interface OnInputListener {
        void onInput(String value);
    }

    /** One line a record; with a listener a tapped line is the choice. */
    public static TextListDialog showLines(Context context, List<String> lines, TextListDialog.OnItemClickListener listener) {
        TextListDialog dialog = new TextListDialog(context);
        dialog.setList(lines);
        dialog.setOnItemClickListener(listener);
        dialog.show();
        return dialog;
    }

    /** Asks one value; confirm hands it on when it is not empty. */
    public static WJDialog askInput(Context context, String title, String value, final OnInputListener listener) {
        final WJDialog dialog = new WJDialog(context);
        final EditText input = new EditText(context);
        input.setId(R.id.inputEt);
        input.setHint(title);
        input.setText(value);
        dialog.setTitle(title);
        dialog.setContentView(input);
        dialog.setOnConfirmListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtil.error("请输入内容");
                return;
            }
            dialog.dismiss();
            listener.onInput(text);
        });
        dialog.show();
        return dialog;
    }

    /** Fetches the article of the key from the server and shows its title and paragraphs. */
    public static void showArticle(final Context context, String key) {
        IArticleService service = ServiceManager.getInstance().createService(IArticleService.class);
        APIManager.startRequest(service.getArticle(key), article -> {
            List<String> lines = new ArrayList<>();
            lines.add(article.title);
            lines.addAll(Arrays.asList(article.content.split("\n")));
            showLines(context, lines, null);
        });
    }

    /** Customer service: the dialer with the shop's phone number. */
    public static void dialCS(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.cs_phone))));
    }
}
