package app.eltator

object EltatorDecoder : Function1<u7.m, MostBoughtIdsQuery.Eltator?> {
    override fun invoke(reader: u7.m): MostBoughtIdsQuery.Eltator {
      return reader.run {
        // FIELDS[0] is __typename. The !! fails if the response omits it.
        val typename = c(MostBoughtIdsQuery.Eltator.FIELDS[0])!!
        val toplist = b(MostBoughtIdsQuery.Eltator.FIELDS[1],
            ToplistDecoder)
        MostBoughtIdsQuery.Eltator(typename = typename, toplist = toplist)
      }
    }
}
