/*
 * Robolectric tests of the themes screen as bound by ThemesAdapter: they start ThemesActivity, lay
 * out its list so every card is bound, then check lock icons, colours, fonts, the selected mark,
 * and what a tap saves and starts. start() must run before card() or themesFile(), because both
 * read the fields it sets. The saved theme is expected in the "themesFile" preferences, and the
 * paid flag in the preferences named after the package; each test assumes an unpaid user with
 * nothing saved unless it writes those values itself.
 */
package app.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.motivationquotes.activities.HomeActivity;
import com.example.motivationquotes.activities.ThemesActivity;
import com.example.motivationquotes.onboarding_activity.OnBoardingMainActivity;

import daily.motivational.quotes.free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r2.ThemeItem;

@RunWith(RobolectricTestRunner.class)
public final class ThemesActivityTest {

    // Positions of ThemesActivity's list.
    private static final int PLAYFAIR = 0;
    /**
     * These positions must match the add order in ThemesActivity; THEMES is the list size, so it
     * changes with every added or removed theme.
     */
    private static final int ROBOTOTHIN = 1;
    private static final int UBUNTU = 2;
    private static final int ACLONICA = 5;
    private static final int CORMORANT = 10;
    private static final int ALEO = 18;
    private static final int THEMES = 19;

    private ThemesActivity activity;
    private RecyclerView recyclerView;

    /** Starts the screen and lays its list out tall enough that every card is bound. */
    private void start() {
        activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // The content frame's first child is the list that ThemesActivity passed to
        // setContentView.
        recyclerView = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 20000 pixels is tall enough for all nineteen cards; in a shorter layout, cards below the
        // fold would not be bound and card() would return null for them.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
    }

    private ThemesAdapter.ThemesViewHolder card(int position) {
        // Returns null for a position that has no bound holder, so it needs start()'s tall layout.
        return (ThemesAdapter.ThemesViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    private SharedPreferences themesFile() {
        // The same file name and private mode that the adapter is expected to read and write.
        return activity.getSharedPreferences("themesFile", Context.MODE_PRIVATE);
    }

    private static PorterDuffColorFilter tint(int color) {
        // The lock and selected icons are expected to be tinted with SRC_ATOP in the card's text
        // colour.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void showsACardForEveryThemeWithItsLockColourAndFont() {
        start();
        assertEquals(THEMES, recyclerView.getAdapter().getItemCount());
        for (int position = 0; position < THEMES; position++) {
            assertNotNull(card(position));
        }
        // Playfair is locked for an unpaid user, while Robotothin and Cormorant are free.
        assertEquals(View.VISIBLE, card(PLAYFAIR).getLockIcon().getVisibility());
        assertEquals(View.INVISIBLE, card(ROBOTOTHIN).getLockIcon().getVisibility());
        assertEquals(View.INVISIBLE, card(CORMORANT).getLockIcon().getVisibility());
        // Aclonica gets black text and a black lock tint, against Playfair's white, so the colour
        // differs from card to card.
        assertEquals(Color.BLACK, card(ACLONICA).getTextView().getCurrentTextColor());
        assertEquals(tint(Color.BLACK), card(ACLONICA).getLockIcon().getColorFilter());
        assertEquals(Color.WHITE, card(PLAYFAIR).getTextView().getCurrentTextColor());
        assertEquals(tint(Color.WHITE), card(PLAYFAIR).getLockIcon().getColorFilter());
        // ResourcesCompat caches the last 16 fonts it loaded, aleo's among them.
        assertSame(ResourcesCompat.getFont(activity, R.font.aleo), card(ALEO).getTextView().getTypeface());
    }

    @Test
    public void tappingAFreeCardSavesItAndGoesHome() {
        start();
        // Cormorant is free, so even an unpaid tap saves it and moves on.
        card(CORMORANT).getCardView().performClick();
        assertSavedAndWentHome(R.drawable.bg_cormorant, "cormorant");
    }

    private void assertSavedAndWentHome(int background, String fontName) {
        // The defaults of 0 and null only come back if nothing was saved, so these checks fail
        // when the tap wrote nothing.
        assertEquals(background, themesFile().getInt("ClickedTheme", 0));
        assertEquals(fontName, themesFile().getString("ClickedFont", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Finishing means the themes screen closes itself after starting the home screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingALockedCardUnpaidOpensThePurchaseScreenAndSavesNothing() {
        start();
        card(PLAYFAIR).getCardView().performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingMainActivity.class.getName(), next.getComponent().getClassName());
        // The extra's value repeats its key, "fromCardView".
        assertEquals("fromCardView", next.getStringExtra("fromCardView"));
        assertFalse(themesFile().contains("ClickedTheme"));
        assertFalse(themesFile().contains("ClickedFont"));
        // Unlike a saved choice, the purchase route leaves the themes screen open underneath.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaidUserSeesNoLockAndALockedCardGoesHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Committed before start() so that the flag is already stored when the cards are bound.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("sixMonthSubscribed", true).commit();
        start();
        for (int position = 0; position < THEMES; position++) {
            assertEquals(View.INVISIBLE, card(position).getLockIcon().getVisibility());
        }
        card(PLAYFAIR).getCardView().performClick();
        assertSavedAndWentHome(R.drawable.bg_playfair, "playfair");
    }

    @Test
    public void marksRobotothinOnAFirstStartAndTheSavedThemeAfterwards() {
        start();
        assertOnlySelected(ROBOTOTHIN);
        assertEquals(tint(Color.WHITE), card(ROBOTOTHIN).getSelectedIcon().getColorFilter());

        // Saves Ubuntu's values; the second start() builds a new activity and replaces both
        // fields, so the check reads the fresh screen.
        themesFile().edit().putInt("ClickedTheme", R.drawable.bg_ubuntu).putString("ClickedFont", "ubuntu").commit();
        start();
        assertOnlySelected(UBUNTU);
        // The selected icon's tint follows the card's colour: black on Ubuntu, white on
        // Robotothin.
        assertEquals(tint(Color.BLACK), card(UBUNTU).getSelectedIcon().getColorFilter());
    }

    private void assertOnlySelected(int selected) {
        for (int position = 0; position < THEMES; position++) {
            assertEquals(position == selected ? View.VISIBLE : View.INVISIBLE,
                    card(position).getSelectedIcon().getVisibility());
        }
    }

    @Test
    public void aRowWithoutAFontNameKeepsTheLayoutTypefaceAndIsWhite() {
        start();
        // Uses Aclonica's background with a null font; since the Aclonica card is black and this
        // row is expected to be white, the colour does not follow the background alone.
        List<ThemeItem> themes = List.of(new ThemeItem("Plain", R.drawable.bg_aclonica, null));
        ThemesAdapter adapter = new ThemesAdapter(activity, new ArrayList<>(themes));
        // The holder is created and bound by hand, outside the layout; the list only serves as the
        // parent for inflation.
        ThemesAdapter.ThemesViewHolder holder = adapter.onCreateViewHolder(recyclerView, 0);
        // Read before binding, so the check below shows that binding a null font name leaves the
        // typeface unchanged.
        Typeface layoutTypeface = holder.getTextView().getTypeface();
        adapter.onBindViewHolder(holder, 0);

        assertSame(layoutTypeface, holder.getTextView().getTypeface());
        assertEquals(Color.WHITE, holder.getTextView().getCurrentTextColor());
        assertEquals(tint(Color.WHITE), holder.getLockIcon().getColorFilter());
        assertEquals(View.VISIBLE, holder.getLockIcon().getVisibility());
    }
}
