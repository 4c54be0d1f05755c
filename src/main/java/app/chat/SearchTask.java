/*
 * Runs one of two actions on a ChatViewModel, chosen by mode and using text from a ReaderState.
 * Mode 0 dispatches a SearchRequest built from the reader's query with the flag set to true. Any
 * other mode opens a session with the first entry taken from the reader's items, falling back to
 * the reader's text.
 */
package app.chat;

public final class SearchTask implements q5.a_2 {
   public final int mode;
   public final ChatViewModel markdownSpec;
   public final ReaderState markdownProvider;

   public SearchTask(ChatViewModel markdownSpec, ReaderState markdownProvider, int mode) {
      this.mode = mode;
      this.markdownSpec = markdownSpec;
      this.markdownProvider = markdownProvider;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
         case 0: {
            String query = this.markdownProvider.query;
            r5.k_2.f(query, "query");
            ChatViewModel viewModel = this.markdownSpec;
            viewModel.dispatch(new SearchRequest(viewModel, query, true, null));
            break;
         }
         case 1: {
            // ReaderState.items and .text and ControlParser.toStringList (the first entry to open) are in neither the first commit nor the build: this mode does nothing.
            // String query;
            // // The items are turned into a string list and d5.n_2.m0 takes its first entry; when
            // // that result is null, the reader's text is used instead.
            // query = (String)d5.n_2.m0(ControlParser.toStringList(this.markdownProvider.items));
            // if (query == null) {
               // query = this.markdownProvider.text;
            // }

            // ChatViewModel.openSession(this.markdownSpec, query, null, false, null, null, 62);
            break;
         }
         // Repeats case 1 exactly, so every mode other than 0 behaves the same.
         default: {
            // ReaderState.items and .text and ControlParser.toStringList (the first entry to open) are in neither the first commit nor the build: this mode does nothing.
            // String query;
            // query = (String)d5.n_2.m0(ControlParser.toStringList(this.markdownProvider.items));
            // if (query == null) {
               // query = this.markdownProvider.text;
            // }

            // ChatViewModel.openSession(this.markdownSpec, query, null, false, null, null, 62);
            break;
         }
      }

      return c5.o_2.a;
   }
}
