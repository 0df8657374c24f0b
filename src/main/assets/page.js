/* Sends a playlist to /upload as JSON of Base64 name and content, lists the saved playlists the player
   answers, each with a link to /delete by its index. The server joins the lines of this file: no line comments.
   The JSON keys and the delete parameter are the app's hidden strings (Base64ConfigHandler, ChannelList,
   IntParamHandler); undecoded they are empty, and the page uses them as the app has them. */
var NAME_KEY = "", CONTENT_KEY = "", LIST_KEY = "", INDEX_KEY = "", TITLE_KEY = "", INDEX_PARAM = "";

function toBase64(text) {
    var bytes = new TextEncoder().encode(text), binary = "";
    for (var i = 0; i < bytes.length; i++) {
        binary += String.fromCharCode(bytes[i]);
    }
    return btoa(binary);
}

function show(answer) {
    var list = document.getElementById("list");
    list.innerHTML = "";
    (answer[LIST_KEY] || []).forEach(function (entry) {
        var item = document.createElement("li"), link = document.createElement("a");
        item.textContent = entry[TITLE_KEY] + " ";
        link.textContent = "Delete";
        link.href = "#";
        link.onclick = function () {
            send("GET", "/delete?" + INDEX_PARAM + "=" + encodeURIComponent(entry[INDEX_KEY]), null);
            return false;
        };
        item.appendChild(link);
        list.appendChild(item);
    });
}

function send(method, path, body) {
    var status = document.getElementById("status");
    status.textContent = "";
    fetch(path, {method: method, body: body}).then(function (response) {
        if (!response.ok) {
            throw new Error("HTTP " + response.status);
        }
        return response.json();
    }).then(show).catch(function (error) {
        status.textContent = "Failed: " + error.message;
    });
}

document.getElementById("upload").onsubmit = function () {
    var body = {};
    body[NAME_KEY] = toBase64(document.getElementById("name").value);
    body[CONTENT_KEY] = toBase64(document.getElementById("content").value);
    send("POST", "/upload", JSON.stringify(body));
    return false;
};
