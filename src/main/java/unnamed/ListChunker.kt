/*
 * Splits a list into consecutive chunks of at most chunkSize elements.
 */
package unnamed

class ListChunker {
    companion object {
        fun <T> chunk(list: List<T>, chunkSize: Int): List<List<T>> {
            val size = list.size
            // Ceiling division: size 10, chunkSize 4 gives 3 chunks, [0,4), [4,8), [8,10); an
            // empty list gives none, and chunkSize 0 throws ArithmeticException. Chunks are
            // subList views of the input.
            val chunkCount = (size + chunkSize - 1) / chunkSize
            val chunks = ArrayList<List<T>>(chunkCount)

            for (i in 0 until chunkCount) {
                val fromIndex = i * chunkSize
                val toIndex = minOf((i + 1) * chunkSize, size)
                val chunk = list.subList(fromIndex, toIndex)
                chunks.add(chunk)
            }

            return chunks
        }
    }
}
