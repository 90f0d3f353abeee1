package com.alribex.dawn.ui.index.entity;

/**
 * A course special as mvp.special.SpecialHandle lists it; nothing reads its fields.
 */
public class CourseSpecialEntity {
}
