/*
 * Feeds a ViewPager2 with one ErrorCollectLearnFragment per question in a list shared with the
 * caller. Each fragment gets a 1-based number, the question, useAltIds and type. Item IDs come
 * from question IDs, and containsItem uses the same rule so the pager can tell which saved
 * fragments are still valid. removeCurrentItem deletes the page the pager shows and rebuilds the
 * data set.
 */
package com.belnolio.moto.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.moto.model.vo.QuestionVO.Question;
import com.belnolio.moto.ui.fragment.ErrorCollectLearnFragment;

import java.util.List;

public class ErrorCollectLearnAdapter extends FragmentStateAdapter {
	
	public int type;
	public List<Question> questions;
	/**
	 * Used only to read the current position in removeCurrentItem.
	 */
	public ViewPager2 viewPager;
	
	
	public ErrorCollectLearnAdapter(@NonNull FragmentActivity fragmentActivity, List<Question> questions, int type, ViewPager2 viewPager) {
		super(fragmentActivity);
		this.questions = questions;
		this.type = type;
		this.viewPager = viewPager;
	}
	
	public void removeCurrentItem() {
		int position = viewPager.getCurrentItem();
		// An empty list or a position past the end returns without changing anything.
		if (position < 0 || position >= questions.size()) {
			return;
		}
		// questions is the list reference the constructor received, so the caller sees this
		// removal too.
		questions.remove(position);
		// The removed question's ID no longer passes containsItem, so the pager drops its
		// fragment. Question IDs are assumed unique, since IDs must be stable and distinct.
		notifyDataSetChanged();
	}
	
	@Override
	public long getItemId(int position) {
		// With useAltIds on, every ID is shifted by 1. For example, question 42 becomes 42 + 1 =
		// 43, so fragments are rebuilt instead of reused.
		return questions.get(position).getQuestionId() + (useAltIds ? 1L : 0L);
	}
	
	@Override
	public boolean containsItem(long itemId) {
		// Checks question IDs the same way getItemId builds them, shifted by 1 while useAltIds
		// is on.
		for (Question question : questions) {
			if (question.getQuestionId() + (useAltIds ? 1L : 0L) == itemId) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Changing it changes every ID. After the next data change notification, old fragments fail
	 * containsItem and are rebuilt with the new flag.
	 */
	public boolean useAltIds = false;
	
	@NonNull
	@Override
	public Fragment createFragment(int position) {
		// position + 1 gives a 1-based index, so position 0 becomes 1.
		return ErrorCollectLearnFragment.Companion.newInstance(position + 1, questions.get(position), useAltIds, type);
	}
	
	@Override
	public int getItemCount() {
		return questions.size();
	}
}
