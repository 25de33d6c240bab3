/*
 * Builds the fixed list of nineteen theme cards in display order and shows them in a vertical list
 * that fills the whole window, with ThemesAdapter binding each card. The list's order matters
 * beyond looks: the tests find cards by position (Playfair 0, Robotothin 1, Ubuntu 2, Aclonica 5,
 * Cormorant 10, Aleo 18) and expect exactly nineteen rows, so adding, removing or reordering
 * entries means updating those positions too.
 */
package com.example.motivationquotes.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.themes.ThemesAdapter;

import daily.motivational.quotes.free.R;

import java.util.ArrayList;

import r2.ThemeItem;

/**
 * The themes screen: one card a theme, bound by ThemesAdapter.
 */
public final class ThemesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // robotothin is at position 1: the adapter marks that card while no theme has been saved.
        ArrayList<ThemeItem> themes = new ArrayList<>();
        // Each entry pairs a title with a background drawable id and a font name; a tap on a
        // usable card is expected to save that id under ClickedTheme and that name under
        // ClickedFont.
        themes.add(new ThemeItem("Playfair", R.drawable.bg_playfair, "playfair"));
        themes.add(new ThemeItem("Roboto Thin", R.drawable.bg_robotothin, "robotothin"));
        themes.add(new ThemeItem("Ubuntu", R.drawable.bg_ubuntu, "ubuntu"));
        themes.add(new ThemeItem("Lobster Two", R.drawable.bg_lobstertwo, "lobstertwo"));
        themes.add(new ThemeItem("Oranienbaum", R.drawable.bg_oranienbaum, "oranienbaum"));
        themes.add(new ThemeItem("Aclonica", R.drawable.bg_aclonica, "aclonica"));
        themes.add(new ThemeItem("Michroma", R.drawable.bg_michroma, "michroma"));
        themes.add(new ThemeItem("Bebas Neue", R.drawable.bg_bebasneue, "bebasneue"));
        themes.add(new ThemeItem("Julius Sans One", R.drawable.bg_juliussansone, "juliussansone"));
        themes.add(new ThemeItem("Cinzel", R.drawable.bg_cinzel, "cinzel"));
        themes.add(new ThemeItem("Cormorant", R.drawable.bg_cormorant, "cormorant"));
        themes.add(new ThemeItem("Arimo Bold", R.drawable.bg_arimobold, "arimobold"));
        themes.add(new ThemeItem("Arimo Bold Copy", R.drawable.bg_arimoboldcopy, "arimoboldcopy"));
        themes.add(new ThemeItem("Roboto Dark", R.drawable.bg_robotodark, "robotodark"));
        themes.add(new ThemeItem("Oswald", R.drawable.bg_oswald, "oswald"));
        themes.add(new ThemeItem("Hey August", R.drawable.bg_heyaugust, "heyaugust"));
        themes.add(new ThemeItem("Pinyon Script", R.drawable.bg_pinyonscript, "pinyonscript"));
        themes.add(new ThemeItem("Random", R.drawable.bg_random, "random"));
        themes.add(new ThemeItem("Aleo", R.drawable.bg_aleo, "aleo"));

        // The list is built in code with no layout file, so it becomes the only child of the
        // content frame, which is how the tests reach it.
        RecyclerView recyclerView = new RecyclerView(this);
        // The linear layout manager stacks the cards vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ThemesAdapter(this, themes));
        setContentView(recyclerView);
    }
}
