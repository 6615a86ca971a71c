/*
 * Play result whose ordinal is logged: ERROR as 0, SUCCESS as 1.
 */
package solradex.analysis.bean;

public enum AnalyzeStatus {
    /** 错误失败 **/
    ERROR,
    /** 正常成功 **/
    SUCCESS
}
