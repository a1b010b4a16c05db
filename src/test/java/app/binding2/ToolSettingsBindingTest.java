/*
 * Inflates ToolSettingsBinding under the app theme and drives its NumberPicker with setValue and
 * increment, checking the shown text, the stored value and every value the listener got.
 */
package app.binding2;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.zoho.meeting.R;
import com.zoho.whiteboardeditor.view.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tool settings panel binds its views; its stroke-width picker steps within its range and reports each step. */
@RunWith(RobolectricTestRunner.class)
public class ToolSettingsBindingTest {
    @Test
    public void pickerStepsClampToRangeAndNotify() {
        ToolSettingsBinding binding = ToolSettingsBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        NumberPicker picker = binding.numberPicker;
        List<Double> reported = new ArrayList<>();
        picker.setListener(reported::add);
        picker.setValue(99.5f);
        picker.increment();
        // From 99.5 two increments end at 100, but 100.0 is reported once: the top of the range
        // stops the value, and a step that changes nothing is not reported.
        picker.increment();
        assertEquals("100", picker.valueView.getText().toString());
        picker.setValue(-3f);
        assertEquals(0.0, picker.value, 0.0);
        assertEquals(List.of(99.5, 100.0, 0.0), reported);
    }
}
