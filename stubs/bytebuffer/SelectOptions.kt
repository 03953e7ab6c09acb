// Stand-in for okio's Options (its trie is internal there): the prefix trie that select() walks.
package bytebuffer

class SelectOptions(@JvmField val trie: IntArray)
