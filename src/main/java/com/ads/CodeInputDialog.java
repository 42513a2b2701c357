package com.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvirio.clk.activities.GenerateCodeActivity;
import com.sue.alarm.clock.R;

/**
 * Asks for the text of a code and has the code screen draw it; the positive button is enabled only
 * while the input holds text, and the error text shows when the text can't be encoded.
 */
public class CodeInputDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-visible so that helpers can reach the code screen through the dialog.
     */
    final GenerateCodeActivity activity;
    private final TextView messageView;
    private final EditText input;
    private final TextView errorView;
    private final Button positiveButton;
    private final Button negativeButton;
    /**
     * Both texts stay 0 until their setters are called. They are shown only when the positive
     * button fails.
     */
    private int errorText;
    private int emptyText;

    public CodeInputDialog(GenerateCodeActivity activity, int titleId) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.code_input_dialog);
        // The screen's theme gives the dialog window no title bar: the layout shows the title.
        ((TextView) findViewById(R.id.code_input_title)).setText(titleId);
        messageView = (TextView) findViewById(R.id.code_input_message);
        input = (EditText) findViewById(R.id.code_input);
        errorView = (TextView) findViewById(R.id.code_input_error);
        positiveButton = (Button) findViewById(R.id.code_input_positive);
        negativeButton = (Button) findViewById(R.id.code_input_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // The watcher is added before the text is set, so it sees that first change.
        input.addTextChangedListener(new GenerateCodeTextWatcher(activity, positiveButton));
        // Starts disabled: the watcher sees the empty input.
        input.setText("");
    }

    public CodeInputDialog setMessage(int id) {
        messageView.setText(id);
        return this;
    }

    public CodeInputDialog setPositiveText(int id) {
        positiveButton.setText(id);
        return this;
    }

    public CodeInputDialog setNegativeText(int id) {
        negativeButton.setText(id);
        return this;
    }

    public CodeInputDialog setInputHint(int id) {
        input.setHint(id);
        return this;
    }

    public CodeInputDialog setErrorText(int id) {
        errorText = id;
        return this;
    }

    public CodeInputDialog setEmptyText(int id) {
        emptyText = id;
        return this;
    }

    /**
     * Any view other than the positive button, the negative button included, closes the dialog
     * without reading the input.
     */
    @Override
    public void onClick(View v) {
        if (v != positiveButton) {
            dismiss();
            return;
        }
        String text = input.getText().toString();
        // Only an empty string is rejected here. Whitespace-only text goes on to generateCode.
        if (text.equals("")) {
            errorView.setText(emptyText);
        } else if (activity.generateCode(text)) {
            dismiss();
        } else {
            errorView.setText(errorText);
        }
    }
}
