/*
 * Text view that passes the layout's context and attributes straight to AppCompatTextView and
 * changes no behaviour.
 */
package customfonts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSFProDisplayMedium extends AppCompatTextView {

    public TextViewSFProDisplayMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
