// Stand-in for DBFlow (com.raizlabs.android.dbflow): @Column (the generated _Table holds the SQL).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";
}
