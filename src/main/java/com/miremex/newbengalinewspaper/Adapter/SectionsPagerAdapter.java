/*
 * Supplies a ViewPager with one NewsFragment page per News item in the given list. getCount
 * reports the list size. getItem builds the page for a position by passing that index and item to
 * NewsFragment.newInstance, and FragmentPagerAdapter calls it only when it has no fragment yet for
 * that position.
 */
package com.miremex.newbengalinewspaper.Adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.miremex.newbengalinewspaper.Fragment.NewsFragment;
import com.miremex.newbengalinewspaper.POJO.News;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {


    AppCompatActivity context;
    List<News> list;

    public SectionsPagerAdapter(@NonNull FragmentManager fm, AppCompatActivity context,List<News> list) {
        super(fm);
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return NewsFragment.newInstance(position, list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
