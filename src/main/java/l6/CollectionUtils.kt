/*
 * Emptiness checks that treat null as empty, so isNotEmpty(null) is false.
 */
package l6

class CollectionUtils {
    companion object {
        fun isEmpty(collection: Collection<*>?) = collection == null || collection.isEmpty()

        fun isNotEmpty(collection: Collection<*>?) = !isEmpty(collection)
    }
}
