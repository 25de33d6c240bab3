/*
 * Binds a list of theme cards in a RecyclerView, where each card shows a theme's title, background
 * and font, a lock icon, and a check mark on the chosen theme. The free/paid choice and the text
 * colours are keyed on the theme's font name. The chosen theme is stored in the "themesFile"
 * preferences, and purchase state is read from preferences named after the package. Tapping a free
 * theme, or any theme once a purchase flag is set, saves the font and background and opens
 * HomeActivity. Otherwise the tap opens the onboarding purchase screen. Each bind sets every state
 * of the lock and check icons, so a reused row keeps nothing from the item it showed before.
 */
package app.themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.motivationquotes.activities.HomeActivity;
import com.example.motivationquotes.activities.ThemesActivity;
import com.example.motivationquotes.onboarding_activity.OnBoardingMainActivity;

import daily.motivational.quotes.free.R;

import java.util.ArrayList;
import java.util.Objects;

import r2.ThemeItem;

public final class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ThemesViewHolder> {

    /**
     * Held as ThemesActivity rather than a plain Context, because the click handler also calls
     * finish() on it after a theme is chosen.
     */
    private final ThemesActivity context;
    /**
     * The adapter keeps the list it was given, so any change to that list must be followed by a
     * RecyclerView notify call before rows redraw.
     */
    private final ArrayList<ThemeItem> themes;

    public ThemesAdapter(ThemesActivity context, ArrayList<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ThemesViewHolder holder, int position) {
        // Holds only the chosen theme under "ClickedTheme" and "ClickedFont". The purchase flags
        // sit in a separate file named after the package.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("themesFile", Context.MODE_PRIVATE);

        holder.getTextView().setText(themes.get(position).getTitle());
        // The background resource id is the same value the click handler stores as "ClickedTheme".
        holder.getCardView().setBackgroundResource(themes.get(position).getBackground());

        String fontname = themes.get(position).getFontName();
        // A null font name skips typeface setup entirely. A name not listed below leaves the
        // typeface unchanged, which on a reused row is the previous item's.
        if (fontname != null) {
            switch (fontname) {
                case "playfair":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.playfair));
                    break;
                case "ubuntu":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.ubuntu));
                    break;
                case "robotothin":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.robotothin));
                    break;
                case "lobstertwo":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.lobstertwo));
                    break;
                case "oranienbaum":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.oranienbaum));
                    break;
                case "aclonica":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.aclonica));
                    holder.getTextView().setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case "michroma":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.michroma));
                    break;
                case "bebasneue":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.bebasneue));
                    break;
                case "juliussansone":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.juliussansone));
                    break;
                case "cinzel":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.cinzel));
                    break;
                case "cormorant":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.cormorant));
                    break;
                case "arimobold":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.arimobold));
                    break;
                case "arimoboldcopy":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.arimoboldcopy));
                    break;
                case "robotodark":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.robotodark));
                    break;
                case "oswald":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.oswald));
                    break;
                case "heyaugust":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.heyaugust));
                    break;
                case "pinyonscript":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.pinyonscript));
                    break;
                case "random":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.random));
                    break;
                case "aleo":
                    holder.getTextView().setTypeface(ResourcesCompat.getFont(context, R.font.aleo));
                    break;
            }
        }

        // String.valueOf turns a null font name into "null". A switch on a null String throws
        // NullPointerException, so this way a null name falls to the white default instead.
        String fontName = String.valueOf(themes.get(position).getFontName());

        // Light backgrounds get dark text and lock icon, the rest white
        switch (fontName) {

            case "aclonica":
                holder.getTextView().setTextColor(context.getResources().getColor(R.color.black));
                holder.getLockIcon().setColorFilter(context.getResources().getColor(R.color.black));
                break;

            case "michroma":
                holder.getTextView().setTextColor(context.getResources().getColor(R.color.black));
                holder.getLockIcon().setColorFilter(context.getResources().getColor(R.color.black));
                break;

            case "arimobold":
                holder.getTextView().setTextColor(context.getResources().getColor(R.color.arimoboldcolor));
                holder.getLockIcon().setColorFilter(context.getResources().getColor(R.color.black));
                break;

            case "arimoboldcopy":
                holder.getTextView().setTextColor(context.getResources().getColor(R.color.arimoboldcopycolor));
                holder.getLockIcon().setColorFilter(context.getResources().getColor(R.color.black));
                break;

            case "ubuntu":
                holder.getTextView().setTextColor(context.getResources().getColor(R.color.ubuntucolor));
                holder.getLockIcon().setColorFilter(context.getResources().getColor(R.color.black));
                break;

            case "juliussansone":
                holder.getTextView().setTextColor(context.getResources().getColor(R.color.black));
                holder.getLockIcon().setColorFilter(context.getResources().getColor(R.color.black));
                break;

            default:
                holder.getTextView().setTextColor(context.getResources().getColor(R.color.white));
                holder.getLockIcon().setColorFilter(context.getResources().getColor(R.color.white));
                break;
        }

        // These two themes are free and never show the lock
        if (fontName.equals("robotothin") || fontName.equals("cormorant")) {
            holder.getLockIcon().setVisibility(View.INVISIBLE);
        } else {
            // VISIBLE is set explicitly because a recycled row may arrive with the lock hidden
            // from an earlier free or purchased item.
            holder.getLockIcon().setVisibility(View.VISIBLE);
        }


        // The listener reads the item at the position given to this bind, so it uses the theme
        // shown when the row was last bound.
        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent;
                int clickedtheme = themes.get(position).getBackground();
                String clickedfontname = themes.get(position).getFontName();
                // The literal comes first, so a null font name compares false instead of throwing.
                // This test must match the free-theme check used for the lock icon.
                if ("robotothin".equals(clickedfontname) || "cormorant".equals(clickedfontname)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("ClickedTheme", clickedtheme);
                    // Both puts go through the same editor, so the single apply() writes the theme
                    // and font together, without blocking the click.
                    editor.putString("ClickedFont", clickedfontname).apply();

                    intent = new Intent(context, HomeActivity.class);
                    context.startActivity(intent);
                    // Finishing the themes screen takes it off the back stack, so Back from
                    // HomeActivity does not return to the list.
                    context.finish();

                } else if (context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("purchased", false)
                        || context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("monthlySubscribed", false)
                        || context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("sixMonthSubscribed", false)) {

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("ClickedTheme", clickedtheme);
                    editor.putString("ClickedFont", clickedfontname).apply();

                    intent = new Intent(context, HomeActivity.class);
                    context.startActivity(intent);
                    context.finish();
                } else {
                    // Locked theme without a purchase: show the purchase screen
                    intent = new Intent(context, OnBoardingMainActivity.class);
                    // ThemesActivity is not finished here, so leaving the purchase screen returns
                    // to the theme list.
                    intent.putExtra("fromCardView", "fromCardView");
                    context.startActivity(intent);
                }
            }
        });

        // This check comes after the free-theme visibility step, so for purchasers it hides the
        // lock that step just made visible on paid themes.
        if (context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("purchased", false)
                || context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("monthlySubscribed", false)
                || context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("sixMonthSubscribed", false)) {
            holder.getLockIcon().setVisibility(View.INVISIBLE);
        }

        // The default "" matches no item unless some theme's font name is the empty string.
        String clickedFontName = sharedPreferences.getString("ClickedFont", "");

        // The check mark is matched on font name alone. If the stored font is "ubuntu", only the
        // row whose font is "ubuntu" shows it. Objects.equals returns false for an item whose font
        // name is null.
        if (Objects.equals(clickedFontName, themes.get(position).getFontName())) {
            holder.getSelectedIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getSelectedIcon().setVisibility(View.INVISIBLE);
        }

        // 0 is the value returned when "ClickedTheme" has never been written; this runs after
        // the check above, so on a first start position 1 stays marked.
        int clickedTheme = sharedPreferences.getInt("ClickedTheme", 0);
        if (clickedTheme == 0) {
            if (position == 1) {
                holder.getSelectedIcon().setVisibility(View.VISIBLE);
            }
        }

        // The check colour follows the stored font, not this row's font, so every row tints its
        // check the same way. For example, a stored "michroma" gives black checks on all rows, and
        // the empty default gives white.
        if (clickedFontName != null) {
            switch (clickedFontName) {
                case "aclonica":
                    holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                case "michroma":
                    holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                case "arimobold":
                    holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                case "arimoboldcopy":
                    holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                case "ubuntu":
                    holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                case "juliussansone":
                    holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.black));
                    break;
                default:
                    holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.white));
                    break;
            }
        } else {
            // The else branch handles a null clickedFontName and tints the check white, the same
            // as the default case.
            holder.getSelectedIcon().setColorFilter(context.getResources().getColor(R.color.white));
        }
    }

    @NonNull
    @Override
    public ThemesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while the
        // parent still supplies layout parameters.
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_themes, parent, false);
        return new ThemesViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return themes.size();
    }

    /**
     * Looks up the four child views once, when the card is inflated, so that rebinding a reused
     * card does not search the view tree again.
     */
    public static final class ThemesViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final CardView cardView;
        private final ImageView lockIcon;
        private final ImageView selectedIcon;

        public ThemesViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_abcd);
            cardView = view.findViewById(R.id.cv_themes);
            lockIcon = view.findViewById(R.id.theme_lock);
            selectedIcon = view.findViewById(R.id.selected);
        }

        public final TextView getTextView() {
            return textView;
        }

        public final CardView getCardView() {
            return cardView;
        }

        public final ImageView getLockIcon() {
            return lockIcon;
        }

        public final ImageView getSelectedIcon() {
            return selectedIcon;
        }
    }
}
