/*
 * Supplies ViewPager2 with one RealExamMockQuestionFragment per question. Each page is keyed by
 * its plain question ID, so the pager keeps a fragment while its question remains in the list.
 */
package com.belnolio.moto.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnolio.moto.model.vo.QuestionVO.Question;
import com.belnolio.moto.ui.fragment.RealExamMockQuestionFragment;

import java.util.List;

public class RealExamMockQuestionAdapter extends FragmentStateAdapter {
	
	public List<Question> questions;
	
	public RealExamMockQuestionAdapter(@NonNull FragmentActivity fragmentActivity, List<Question> questions) {
		super(fragmentActivity);
		this.questions = questions;
	}
	
	@Override
	public long getItemId(int position) {
		// Duplicate question IDs would make two pages share one key.
		return questions.get(position).getQuestionId();
	}
	
	@Override
	public boolean containsItem(long itemId) {
		// Matches the rule in getItemId; the scan is linear in the list size.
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
		return RealExamMockQuestionFragment.Companion.newInstance(position + 1, questions.get(position));
	}
	
	@Override
	public int getItemCount() {
		return questions.size();
	}
}
