package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.MyClassMateActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the main screen's tabs (home, statistics, discovery, mine), from login against the
 * server stand-in.
 */
public class MainTabsJobsTest extends AppHost {

    /**
     * The last year shows the math point of the wrong question of twelve days ago; from five days
     * ago it is gone.
     */
    @Test
    public void theStatisticsTabCountsOnlyTheWrongQuestionsOfTheChosenDates() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(1, false);
        follow(MainActivity.class);
        assertTrue(shows(main).contains("[一次函数的图像] [1]"));

        main.findViewById(R.id.fromTimeBtn).performClick();
        LocalDate from = LocalDate.now().minusDays(5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(MainActivity.class);
        main.findViewById(R.id.searchBtn).performClick();
        follow(MainActivity.class);
        assertFalse(shows(main).contains("一次函数的图像"));
    }

    /**
     * Nothing chosen is refused; a classmate with no pair seeded (as a newly registered one) is
     * flagged as not of the class.
     */
    @Test
    public void aStudentOfTheClassIsFlaggedAsNoClassmate() throws Exception {
        Activity main = logIn();
        ((ViewPager) main.findViewById(R.id.mainPageViewPager)).setCurrentItem(3, false);
        follow(MainActivity.class);
        main.findViewById(R.id.classMateLayout).performClick();
        Activity mates = follow(MyClassMateActivity.class);
        mates.findViewById(R.id.submitClassBtn).performClick();
        assertEquals(mates.getString(R.string.tip_empty_selected_students), ShadowToast.getTextOfLatestToast());

        GridView grid = mates.findViewById(R.id.classMateGridView);
        CheckBox zhangWei = grid.getAdapter().getView(2, null, grid).findViewById(R.id.studentNameText);
        assertEquals("张伟", zhangWei.getText().toString());
        zhangWei.setChecked(true);
        follow(MyClassMateActivity.class);
        mates.findViewById(R.id.submitClassBtn).performClick();
        follow(MyClassMateActivity.class);
        assertEquals(View.VISIBLE, mates.findViewById(R.id.putNotClassMateTip).getVisibility());
        JsonObject pair = server.records("classmates").get(1);
        assertEquals(4, pair.get("studentId").getAsInt());
        assertEquals(2, pair.get("verify").getAsInt());
    }
}
