/*
 * Orders lessons so that any task type "直播" comes before the other types, which sort among
 * themselves by String order. Within "直播", lessons in state 4 go after the rest; two state-4
 * lessons sort by start time with the latest first, and other pairs with the earliest first.
 * Within any other shared type, the latest start comes first, and a null start time on either side
 * compares equal.
 */
package com.ralsadex.edu.live.course;

import com.ralsadex.edu.live.bean.LessonBean;

import java.util.Comparator;

public class LessonComparator implements Comparator<LessonBean>
{

	/**
	 * 比较两个课时 < 0 左边小
	 * @param c1 课时vo 1
	 * @param c2 课时vo 2
	 * @return 排序结果
	 */
	public int compare(LessonBean c1, LessonBean c2)
	{
		int ret = 1;
        String task_type1 = c1.getTask_type();
        String task_type2 = c2.getTask_type();

		if(task_type1.equals(task_type2))
		{
			int right1 = c1.getLesson_live_state();
			int right2 = c2.getLesson_live_state();
			String start_time1 = c1.getLesson_start_time();
			String start_time2 = c2.getLesson_start_time();
			if(task_type1.equals("直播"))
			{
				if(right1 == 4 && right1 == right2)//都是点播上传中
				{

					if(start_time1.compareTo(start_time2) >= 0)//1开始时间大于2，就把1放在2前面
					{
						ret = start_time2.compareTo(start_time1);
					}
					else
					{
						ret = 1;
					}
				}
				else
				{
					if(right1!=4 && right2!=4)
					{
						ret = start_time1.compareTo(start_time2);
					}
					else if(right1==4)
					{
						ret = 1;
					}
					else
					{
						ret = -1;
					}
				}
			}
			else
			{
				if(start_time1!=null&& start_time2!=null)
				{
					if(start_time1.compareTo(start_time2) >=0)
					{
						ret = start_time2.compareTo(start_time1);
					}
					else
					{
						ret = 1;
					}
				}
				else
				{
					ret = 0;
				}

			}



		}
		else
		{
			if(task_type1.equals("直播"))
			{
				ret = -1;
			}
			else if(task_type2.equals("直播"))
			{
				ret = 1;
			}
			else
			{
				ret = task_type1.compareTo(task_type2);
			}

		}

		return ret;

	}

}
