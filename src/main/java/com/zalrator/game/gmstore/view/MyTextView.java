/*
 * TextView that colors each non-overlapping occurrence of a keyword in its text red.
 */
package com.zalrator.game.gmstore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {

	public MyTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/**
	 * 设置特定字符颜色
	 * @param content 总的文本内容
	 * @param keyword 特定字符
	 * @param color 颜色（当前未使用，固定为红色）
	 */
	public void setSpecifiedTextsColor(String content, String keyword, String color) {
		List<Integer> indexList = new ArrayList<Integer>();
		String tempContent = content;
		// index tracks the absolute offset in content where the remaining search text begins; each
		// match is found in the remainder and shifted by it. For content "abab" and keyword "ab",
		// matches land at 0 and 2, then the search ends.
		int index = 0;
		int keyLen = keyword.length();
		for (;;) {
			int start = tempContent.indexOf(keyword);
			if (start != -1) {
				index = index + start;
				indexList.add(Integer.valueOf(index));
				int t = index + keyLen;
				index = index + keyLen;
				tempContent = content.substring(t);
			} 
			if (start == -1) {
				break;
			}
		}

		SpannableStringBuilder style = new SpannableStringBuilder(content);
		for (Integer i : indexList) {			
			// Each span covers keyLen characters from a recorded start; EXCLUSIVE_EXCLUSIVE stops
			// the color spreading to text inserted at either edge.
			style.setSpan(new ForegroundColorSpan(Color.rgb(220, 20, 60)), i.intValue(), i.intValue() + keyLen,	Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		this.setText(style);	
	}
}
