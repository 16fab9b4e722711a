/*
 * Reformats a numeric text field as the user types and reports each result to a ValueCallback.
 * afterTextChanged normalises leading dots and zeros, strips commas, parses with the default
 * locale's NumberFormat, caps the length, groups the integer part through formatNumber and writes
 * the text back. It detaches itself while editing and reattaches on every exit.
 */
package app.ui;

import app.util.format.PriceFormatter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;


public final class NumberFormatWatcher implements TextWatcher {
    public final ValueCallback callback;
    public final EditText editText;

    public NumberFormatWatcher(TextInputEditText editText, ValueCallback callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String resultString;
        boolean truncate;
        try {
            // Detaching first stops the setText calls below from re-entering this method.
            editText.removeTextChangedListener(this);
            String value = editText.getText().toString();
            if (value == null || value.equals("")) {
                resultString = "";
            } else {
                // A leading dot clears the field; the empty text then fails to parse, so the catch
                // runs and the callback is not called.
                if (value.startsWith(".")) {
                    editText.setText("");
                }
                // Any value starting with "00" is replaced by "0" outright, so "007" ends as "0".
                if (value.startsWith("00")) {
                    editText.setText("0");
                }
                // Commas from the previous pass are stripped before parsing; text with no number
                // at its start throws ParseException and lands in the catch.
                String replaceAll = editText.getText().toString().replaceAll(",", "");
                NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
                Number parseNumber = nf.parse(replaceAll);

                String priceWithoutDecimal = parseNumber + "";
                // A decimal being typed ("12.", "1.0", "0.05") is kept as typed, since parsing
                // would drop its dot and trailing zeros.
                boolean typingDecimal = replaceAll.matches("\\d+\\.\\d*");
                if (typingDecimal) {
                    priceWithoutDecimal = replaceAll;
                }
                // A leading "0" is dropped only when more characters follow it and no decimal is
                // being typed, so "05" becomes "5".
                if (typingDecimal || priceWithoutDecimal.length() <= 1 || !priceWithoutDecimal.startsWith("0")) {
                    truncate = true;
                } else {
                    priceWithoutDecimal = priceWithoutDecimal.substring(1);
                    truncate = true;
                }
                // Taken together, the flags cut text longer than 12 characters, dot included, to
                // its first 12, so "1234567890123" keeps "123456789012".
                if (priceWithoutDecimal.length() <= 12) {
                    truncate = false;
                }
                if (truncate) {
                    priceWithoutDecimal = priceWithoutDecimal.substring(0, 12);
                }
                // Only the part before a typed dot is grouped; the dot and its digits stay as typed.
                int dot = typingDecimal && priceWithoutDecimal.contains(".") ? priceWithoutDecimal.indexOf('.') : priceWithoutDecimal.length();
                String formattedNumber = formatNumber(priceWithoutDecimal.substring(0, dot)) + priceWithoutDecimal.substring(dot);
                editText.setText(formattedNumber);
                editText.setSelection(editText.getText().toString().length());
                resultString = formattedNumber;
            }

            // The callback gets the displayed text with its commas, or "" for empty input; it is
            // skipped when formatting throws, and may be null.
            ValueCallback valueCallback = callback;
            if (valueCallback != null) {
                valueCallback.invoke(resultString);
            }
            editText.addTextChangedListener(this);

        } catch (Exception e) {
            e.printStackTrace();
            editText.addTextChangedListener(this);

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The value must have at least one character after its sign, because the last character is
     * read with charAt; "" or "-" throws StringIndexOutOfBoundsException.
     */
    public static String formatNumber(String value) {
        String formatted = "";
        // A trailing ".0" is dropped, so "12.0" formats as "12".
        if (value.endsWith(".0")) {
            value = value.replace(".0", "");
        }
        String integerPart;
        if (value.startsWith("-")) {
            integerPart = value.substring(1);
        } else {
            integerPart = value;
        }
        // Split the unsigned value, the sign is added back once at the end
        StringTokenizer tokenizer = new StringTokenizer(integerPart, ".");
        String fractionalPart;
        // "12." splits into one token only, so its dot stays on integerPart and is handled by the
        // check below.
        if (tokenizer.countTokens() > 1) {
            integerPart = tokenizer.nextToken();
            fractionalPart = tokenizer.nextToken();
        } else {
            fractionalPart = "";
        }

        int numberlength = integerPart.length();
        int i = numberlength - 1;
        // A trailing dot becomes the start of the output, and the digit loop begins one character
        // earlier.
        if (integerPart.charAt(integerPart.length() - 1) == '.') {
            i = numberlength - 2;
            formatted = ".";
        }
        int counter = 0;
        // Digits are copied from the right, and a comma goes through PriceFormatter.prepend only
        // when a fourth, seventh or later digit follows, so "123" gets none.
        while (i >= 0) {
            if (counter == 3) {
                counter = 0;
                formatted = PriceFormatter.prepend(",", formatted);
            }
            formatted = integerPart.charAt(i) + formatted;
            i--;
            counter++;
        }
        if (fractionalPart.length() > 0) {
            formatted = formatted + "." + fractionalPart;

        }
        return value.startsWith("-") ?
                PriceFormatter.prepend("-", formatted) :
                formatted;


    }


}
