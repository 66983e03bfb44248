/*
 * Wraps a data-bound account input field (edit text, clear button, icon and hint) as one reusable
 * view, whose hint, icon, length limit and keyboard type are chosen by a mode constant. Each
 * constructor inflates the layout and wires three listeners. The clear button empties the field
 * only while an error is shown. Losing focus asks the registered OnValidationListener to validate,
 * and gaining focus hides the validator. Every keystroke is also forwarded to the listener.
 * Callers set the mode and answer onValidation by calling setError, which shows the validator only
 * when there is text.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.LayoutAccountInputFieldBinding;
import co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler;

public class AccountInputLayout extends FrameLayout {
    /**
     * Mode values start at 1, so a fresh view whose mode is still 0 matches none of them: getText
     * leaves its text untrimmed and no mode styling has been applied.
     */
    public static final int MODE_EMAIL = 0x0001;
    public static final int MODE_USERNAME = 0x0002;
    public static final int MODE_PASSWORD = 0x0003;
    public static final int MODE_VERIFICATION_CODE = 0x0004;

    /**
     * Assigned in initViews during construction, so every public method can use it straight away.
     */
    private LayoutAccountInputFieldBinding binding;

    private int mode;
    private boolean validEnabled;

    /**
     * Single listener slot: setting a new one replaces the old, and null silences both callbacks.
     */
    private OnValidationListener onValidationListener;

    /**
     * onValidation runs when the field loses focus and receives the mode-adjusted text from
     * getText; onTextChanged runs on every edit and receives the raw editor text.
     */
    public interface OnValidationListener {
        void onValidation(CharSequence text);

        void onTextChanged(CharSequence text);
    }

    public AccountInputLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public AccountInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with defStyleAttr 0; the views are
     * inflated only after the superclass is set up.
     */
    public AccountInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Callable only on API 21 or newer, where FrameLayout offers the four-argument constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AccountInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Both callbacks check for null, so the field works without a listener.
     */
    private void dispatchTextChanged(CharSequence charSequence) {
        if (null != onValidationListener) {
            onValidationListener.onTextChanged(charSequence);
        }
    }

    private void initViews() {
        // attachToParent is true, so the inflated field becomes this layout's child, and
        // etEditText and btnClear refer to views inside it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_account_input_field, this, true);
        // The validator starts hidden until setError reports a result.
        binding.setValidatorEnabled(false);
        binding.btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing acts only while the binding's error flag is set; emptying the text also
                // fires onTextChanged with an empty sequence, and refocusing hides the validator
                // again.
                if (binding.getError()) {
                    binding.etEditText.setText("");
                    binding.etEditText.requestFocus();
                }
            }
        });

        binding.etEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus lost triggers validation; focus gained hides the validator so no earlier
                // result is shown while the user edits.
                if (!b) {
                    performValid();
                } else {
                    binding.setValidatorEnabled(false);
                }
            }
        });

        binding.etEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the raw sequence on every change, including programmatic ones,
                // untrimmed even in email mode.
                dispatchTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void performValid() {
        if (null != onValidationListener) {
            onValidationListener.onValidation(getText());
        }
    }

    /**
     * Adds a watcher beside the internal one, so both fire on each edit.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        binding.etEditText.addTextChangedListener(textWatcher);
    }

    public LayoutAccountInputFieldBinding getBinding() {
        return binding;
    }

    public CharSequence getText() {
        String character = null;
        CharSequence text = binding.etEditText.getText();

        if (null != text) {
            character = text.toString();
        }

        if (mode == MODE_EMAIL || mode == MODE_USERNAME) {
            character = null != character ? character.trim() : null;
        }

        return character;
    }

    public void setError(boolean error) {
        // The validator shows only for non-empty text, judged after trimming, so an email field
        // holding only spaces keeps it hidden; the error flag is stored either way and also
        // enables the clear button.
        binding.setValidatorEnabled(!TextUtils.isEmpty(getText()));
        binding.setError(error);
    }

    public void setHint(CharSequence hint) {
        binding.setHint(hint);
    }

    /**
     * An unknown mode value changes no styling but is still stored as the mode.
     */
    public void setMode(int mode) {
        Context context = getContext();
        // InputType.TYPE_CLASS_TEXT = 1
        // InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS = 32
        // InputType.TYPE_CLASS_NUMBER = 2
        // InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD = 129

        switch (mode) {
            case MODE_PASSWORD:
                binding.setHint(context.getString(R.string.account_label_password));
                binding.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_password));
                binding.setMaxLength(20);
                // 129 combines the text class (1) with the password variation (128), so characters
                // are masked.
                binding.setInputType(129);
                break;
            case MODE_EMAIL:
                binding.setHint(context.getString(R.string.account_label_email));
                binding.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_email));
                binding.setInputType(32);
                // Email gets no length cap, unlike the 20-character limit for password and
                // username.
                binding.setMaxLength(Integer.MAX_VALUE);
                break;
            case MODE_USERNAME:
                binding.setHint(context.getString(R.string.account_label_username));
                binding.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_username));
                binding.setMaxLength(20);
                binding.setInputType(1);
                break;
            case MODE_VERIFICATION_CODE:
                // The verification-code flag is set only in this case, so the other cases leave
                // whatever value it already had.
                binding.setIsVerificationCodeMode(true);
                binding.setHint(context.getString(R.string.account_label_verification_code));
                binding.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_identify));
                binding.setMaxLength(10);
                // Input type 2 is the number class, which brings up a numeric keyboard for at most
                // 10 characters.
                binding.setInputType(2);
                break;
            default:
                break;
        }
        // Stored after styling, so from now on getText trims according to the new mode.
        this.mode = mode;
    }

    public void setOnValidationListener(OnValidationListener onValidationListener) {
        this.onValidationListener = onValidationListener;
    }

    public void setText(CharSequence text) {
        binding.setText(text);
    }

    /**
     * These last setters only pass values to the binding for the verification-code controls.
     */
    public void setVerificationCodeHandler(RequestVerificationCodeActionHandler handler) {
        binding.setRequestVerificationHandler(handler);
    }

    public void setVerificationCodeType(int codeType) {
        binding.setVerificationCodeType(codeType);
    }

    public void setVerifyEnabled(boolean verifyEnabled) {
        binding.setVerifyEnabled(verifyEnabled);
    }

    public void setVerifyText(String text) {
        binding.setVerifyText(text);
    }
}
