package com.alribex.dawn.ui.circle.entity;

import java.io.Serializable;

/**
 * An image row of a circle section list (SectionImages); nothing reads its fields.
 */
public class CircleImages implements Serializable {
}
