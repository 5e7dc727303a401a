/*
 * Supplies ViewPager2 with one MockExamLearnFragment per question. Each page is keyed by its
 * unshifted question ID, so a fragment survives data changes as long as its question stays in the
 * list.
 */
package com.belnolio.moto.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.moto.model.vo.QuestionVO.Question;
import com.belnolio.moto.ui.fragment.MockExamLearnFragment;

import java.util.List;

public class MockExamLearnAdapter extends FragmentStateAdapter {
	
	public List<Question> questions;
	
	
	public MockExamLearnAdapter(@NonNull FragmentActivity fragmentActivity, List<Question> questions) {
		super(fragmentActivity);
		this.questions = questions;
	}
	
	@Override
	public long getItemId(int position) {
		// IDs must be unique across the list for the pager's stable IDs to work.
		return questions.get(position).getQuestionId();
	}
	
	@Override
	public boolean containsItem(long itemId) {
		// Uses the same plain question ID that getItemId returns.
		for (Question question : questions) {
			if (question.getQuestionId() == itemId) {
				return true;
			}
		}
		return false;
	}
	
	
	@NonNull
	@Override
	public Fragment createFragment(int position) {
		// position + 1 gives a 1-based index, so position 0 becomes 1.
		return MockExamLearnFragment.Companion.newInstance(position + 1, questions.get(position));
	}
	
	@Override
	public int getItemCount() {
		return questions.size();
	}
	
}
