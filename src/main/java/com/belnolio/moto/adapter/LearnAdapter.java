/*
 * Supplies ViewPager2 with one LearnFragment per question, keyed by question ID. The ID is shifted
 * by one while useAltIds is on, so flipping the flag makes old fragments fail containsItem, and
 * they are rebuilt.
 */
package com.belnolio.moto.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.moto.model.vo.QuestionVO.Question;
import com.belnolio.moto.ui.fragment.LearnFragment;

import java.util.List;

public class LearnAdapter extends FragmentStateAdapter {
	
	public final String classifyType;
	public List<Question> questions;
	
	public LearnAdapter(@NonNull FragmentActivity fragmentActivity, List<Question> questions, String classifyType) {
		super(fragmentActivity);
		this.questions = questions;
		this.classifyType = classifyType;
	}
	
	@Override
	public long getItemId(int position) {
		// For example, with useAltIds on, question 10 gets ID 11.
		return questions.get(position).getQuestionId() + (useAltIds ? 1L : 0L);
	}
	
	@Override
	public boolean containsItem(long itemId) {
		// Compares IDs with the same shift that getItemId applies.
		for (Question question : questions) {
			// A linear scan, so each check costs one pass over the list.
			if (question.getQuestionId() + (useAltIds ? 1L : 0L) == itemId) {
				return true;
			}
		}
		return false;
	}
	
	public boolean useAltIds = false;
	
	@NonNull
	@Override
	public Fragment createFragment(int position) {
		// Passes a 1-based index (position 0 becomes 1), the question, classifyType and the
		// current flag.
		return LearnFragment.Companion.newInstance(position + 1, questions.get(position), classifyType, useAltIds);
	}
	
	@Override
	public int getItemCount() {
		return questions.size();
	}
	
}
