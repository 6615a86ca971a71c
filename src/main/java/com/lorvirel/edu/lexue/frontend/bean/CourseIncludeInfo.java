/*
 * Carries an included course's name with its media and product-package counts, serializable so it
 * can be passed or stored as a Serializable.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

public class CourseIncludeInfo implements Serializable{

	private static final long serialVersionUID = 4978330638920601146L;

	public String includeCourseName;
	/**
	 * Both counts are strings, not numbers, so callers must parse them before doing arithmetic.
	 */
	public String mediaCount;
	public String productPackageCount;

	public String getIncludeCourseName() {
		return includeCourseName;
	}

	public void setIncludeCourseName(String includeCourseName) {
		this.includeCourseName = includeCourseName;
	}

	public String getMediaCount() {
		return mediaCount;
	}

	public void setMediaCount(String mediaCount) {
		this.mediaCount = mediaCount;
	}

	public String getProductPackageCount() {
		return productPackageCount;
	}

	public void setProductPackageCount(String productPackageCount) {
		this.productPackageCount = productPackageCount;
	}
	
}
