package app.eltator

object ToplistDecoder : Function1<u7.m, MostBoughtIdsQuery.Toplist?> {
    override fun invoke(reader: u7.m): MostBoughtIdsQuery.Toplist {
      return reader.run {
        val typename = c(MostBoughtIdsQuery.Toplist.FIELDS[0])!!
        // Each list element goes through PrimaryReader, so single entries may be null, as may the
        // whole list.
        val primary = a(MostBoughtIdsQuery.Toplist.FIELDS[1],
            PrimaryReader)
        MostBoughtIdsQuery.Toplist(typename = typename, primary = primary)
      }
    }
}
