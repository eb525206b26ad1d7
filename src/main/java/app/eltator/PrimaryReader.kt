package app.eltator

object PrimaryReader : Function1<u7.m.a_2, MostBoughtIdsQuery.Primary?> {
    override fun invoke(reader: u7.m.a_2): MostBoughtIdsQuery.Primary? {
      // Decodes one list item as an object with PrimaryDecoder.
      return reader.a(PrimaryDecoder)
    }
}
