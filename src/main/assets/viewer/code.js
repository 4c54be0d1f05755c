// The code viewer: its query says the language (lang), the theme (theme=dark) and a line to show
// (line); the text is the file's, fetched from "text". Languages outside highlight's core load
// their own file first (latex, r, dockerfile, powershell).
(function () {
  var query = new URLSearchParams(location.search);
  var lang = (query.get("lang") || "").toLowerCase();
  var line = parseInt(query.get("line") || "0", 10);
  if (query.get("theme") === "dark") document.getElementById("theme").href = "code-dark.css";
  var extra = { latex: 1, tex: 1, r: 1, dockerfile: 1, powershell: 1, ps1: 1 };
  var names = { tex: "latex", ps1: "powershell" };
  var language = names[lang] || lang;

  function escape(text) {
    return text.replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;");
  }

  function draw(text) {
    var html = escape(text);
    if (window.hljs && language && hljs.getLanguage(language)) html = hljs.highlight(text, { language: language }).value;
    var rows = html.split("\n");
    var table = document.getElementById("code");
    var out = [];
    for (var i = 0; i < rows.length; i++) {
      out.push('<tr id="L' + (i + 1) + '"' + (i + 1 === line ? ' class="mark"' : "") + '><td class="n">' + (i + 1) + '</td><td class="c">' + (rows[i] || " ") + "</td></tr>");
    }
    table.innerHTML = out.join("");
    var target = document.getElementById("L" + line);
    if (target) target.scrollIntoView({ block: "center" });
  }

  function start() {
    fetch("text").then(function (response) { return response.text(); }).then(draw);
  }

  document.addEventListener("DOMContentLoaded", function () {
    if (!extra[lang]) return start();
    var script = document.createElement("script");
    script.src = "highlight." + language + ".min.js";
    script.onload = start;
    script.onerror = start;
    document.head.appendChild(script);
  });
})();
