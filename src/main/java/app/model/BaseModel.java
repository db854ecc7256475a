/*
 * Empty root type that makes each subclass Serializable through inheritance.
 */
package app.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
